/*
 * Mod entry point: the constructor hooks every deferred register, the COMMON config and a setup
 * listener onto the mod event bus, and the network is set up later, when Forge fires the common
 * setup event.
 */
package cybetro.hadean.breathe;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModBlockEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.init.ModNetwork;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.hadean.breathe.init.ModSoundEvent;
import cybetro.hadean.breathe.init.ModTab;

/**
 * The mod's entry point. Forge constructs it once; each DeferredRegister of the init package is
 * put on the mod event bus here, or its entries never exist.
 */
@Mod("hadean_breathe")
public class HadeanBreatheMod {
    /**
     * An extra item rarity, created once when the class loads, whose item names show in dark red.
     */
    public static final Rarity FIRE = Rarity.create("HADEAN_BREATHE_FIRE", ChatFormatting.DARK_RED);

    public HadeanBreatheMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlock.BLOCKS.register(modEventBus);
        ModItem.ITEMS.register(modEventBus);
        ModBlockEntity.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModEntity.ENTITY_TYPES.register(modEventBus);
        ModMobEffect.MOB_EFFECTS.register(modEventBus);
        ModParticle.PARTICLE_TYPES.register(modEventBus);
        ModSoundEvent.SOUND_EVENTS.register(modEventBus);
        ModTab.TABS.register(modEventBus);

        // Registers HBConfig.COMMON_SPEC so that Forge loads and saves the values HBConfig
        // defines.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, HBConfig.COMMON_SPEC);
        // ModNetwork.init waits for common setup instead of running in the constructor.
        modEventBus.addListener(this::commonSetup);
    }

    /**
     * Called by Forge during loading, after the constructor has finished.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        ModNetwork.init();
    }
}
