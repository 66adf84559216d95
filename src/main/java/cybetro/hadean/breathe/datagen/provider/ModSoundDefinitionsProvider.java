/*
 * Generates the sounds definition file for the hadean_breathe namespace, mapping each mod sound
 * event to one or more sound files and a subtitle translation key.
 */
package cybetro.hadean.breathe.datagen.provider;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinitionsProvider;

import cybetro.hadean.breathe.init.ModSoundEvent;

public class ModSoundDefinitionsProvider extends SoundDefinitionsProvider {

    public ModSoundDefinitionsProvider(PackOutput output, ExistingFileHelper helper) {
        // The namespace passed here decides which namespace's definitions file is generated.
        super(output, "hadean_breathe", helper);
    }

    private ResourceLocation location(String name){
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", name);
    }

    @Override
    public void registerSounds() {
        // When a definition lists several sounds, the game picks one at random each time the event
        // plays; here it chooses among punch_0 to punch_2.
        this.add(ModSoundEvent.PUNCH.get(), definition().with(
                sound(location("punch_0")),
                sound(location("punch_1")),
                sound(location("punch_2"))).subtitle("subtitles.hadean_breathe.punch"));
        this.add(ModSoundEvent.SWING.get(), definition().with(
                sound(location("swing_0")),
                sound(location("swing_1")),
                sound(location("swing_2"))).subtitle("subtitles.hadean_breathe.swing"));
        // Only one file is listed, so heavy swing always plays the same sound.
        this.add(ModSoundEvent.HEAVY_SWING.get(), definition().with(
                sound(location("heavy_swing"))).subtitle("subtitles.hadean_breathe.heavy_swing"));
    }
}
