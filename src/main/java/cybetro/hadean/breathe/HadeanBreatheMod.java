package cybetro.hadean.breathe;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import cybetro.hadean.breathe.init.ModSoundEvent;

/**
 * The mod's entry point. Forge constructs it once; each DeferredRegister of the init package is
 * put on the mod event bus here, or its entries never exist.
 */
@Mod("hadean_breathe")
public class HadeanBreatheMod {
    public static final String MODID = "hadean_breathe";
    public static final Rarity FIRE = Rarity.create("HADEAN_BREATHE_FIRE", ChatFormatting.DARK_RED);

    public HadeanBreatheMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSoundEvent.SOUND_EVENTS.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HBConfig.COMMON_SPEC);
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }
}
