/*
 * Builds this mod's advancement tree during data generation and hands each finished entry to saver
 * under its hadean_breathe id. Each entry starts from a fresh builder and is linked to an earlier
 * entry. It is then given an icon, a title and description, a frame type, three flags and exactly
 * one named criterion. Entries must be built parent first, because a child takes the Advancement
 * object returned when its parent was saved. Only entries that have children are kept in local
 * variables. The tree runs root, flame copper ingot, arena, then four arena branches, with the
 * enforcer kill and its two children hanging under the greatsword.
 */
package cybetro.hadean.breathe.datagen.provider.advancement;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;

public class ModAdvancementGenerator implements ForgeAdvancementProvider.AdvancementGenerator {
    @Override
    public void generate(HolderLookup.@NotNull Provider registries, @NotNull Consumer<Advancement> saver, @NotNull ExistingFileHelper existingFileHelper) {
        // The root has no parent and is the only entry given a texture path; every child below
        // passes null in that slot. It completes once the player's location matches the Level
        // dimension key given here. It passes false for all three trailing flags, unlike every
        // other entry.
        Advancement root = Advancement.Builder.m_138353_()
                .m_138371_(
                        Blocks.f_50730_,
                        Component.m_237115_("advancement.hadean_breathe.root.title"),
                        Component.m_237115_("advancement.hadean_breathe.root.description"),
                        ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/block/soul_blackstone_bricks.png"),
                        FrameType.TASK,
                        false,
                        false,
                        false
                )
                .m_138386_("in_nether", PlayerTrigger.TriggerInstance.m_222635_(
                        LocationPredicate.m_52638_(Level.f_46429_)))
                .m_138389_(saver, "hadean_breathe:root");

        // First child of the root; its single criterion is met when the flame copper ingot appears
        // in the player's inventory through any inventory change.
        Advancement flame_copper_ingot = Advancement.Builder.m_138353_()
                .m_138398_(root)
                .m_138371_(
                        ModItem.FLAME_COPPER_INGOT.get(),
                        Component.m_237115_("advancement.hadean_breathe.flame_copper_ingot.title"),
                        Component.m_237115_("advancement.hadean_breathe.flame_copper_ingot.description"),
                        null,
                        FrameType.TASK,
                        true,
                        true,
                        false
                )
                .m_138386_("has_item", InventoryChangeTrigger.TriggerInstance.m_43199_(
                        ModItem.FLAME_COPPER_INGOT.get()))
                .m_138389_(saver, "hadean_breathe:flame_copper_ingot");

        // The location predicate compares against this resource key. It must name the same id
        // ModStructure registers the arena structure under, or this entry and every entry below
        // it can never be earned.
        Advancement hadean_arena = Advancement.Builder.m_138353_()
                .m_138398_(flame_copper_ingot)
                .m_138371_(
                        ModItem.BRUTALITY_EYE.get(),
                        Component.m_237115_("advancement.hadean_breathe.hadean_arena.title"),
                        Component.m_237115_("advancement.hadean_breathe.hadean_arena.description"),
                        null,
                        FrameType.TASK,
                        true,
                        true,
                        false
                )
                .m_138386_("in_arena", PlayerTrigger.TriggerInstance.m_222635_(
                        LocationPredicate.m_220589_(ResourceKey.m_135785_(Registries.f_256944_,
                                ResourceLocation.fromNamespaceAndPath("hadean_breathe", "enforcer_arena")))))
                .m_138389_(saver, "hadean_breathe:hadean_arena");

        // Unlike the TASK entries above it, this one uses the GOAL frame. Its result is kept
        // because hadean_enforcer attaches to it rather than to the arena entry.
        Advancement guardian_greatsword = Advancement.Builder.m_138353_()
                .m_138398_(hadean_arena)
                .m_138371_(
                        ModItem.GUARDIAN_GREATSWORD.get(),
                        Component.m_237115_("advancement.hadean_breathe.guardian_greatsword.title"),
                        Component.m_237115_("advancement.hadean_breathe.guardian_greatsword.description"),
                        null,
                        FrameType.GOAL,
                        true,
                        true,
                        false
                )
                .m_138386_("has_item", InventoryChangeTrigger.TriggerInstance.m_43199_(
                        ModItem.GUARDIAN_GREATSWORD.get()))
                .m_138389_(saver, "hadean_breathe:guardian_greatsword");

        // A leaf under the arena entry, so its result is discarded. Its title is built by a
        // different Component factory from display text itself, not from an
        // advancement.hadean_breathe key like every other title. Completion needs the lava chicken
        // item to be consumed, not merely held.
        Advancement.Builder.m_138353_()
                .m_138398_(hadean_arena)
                .m_138371_(
                        ModItem.LAVA_CHICKEN.get(),
                        Component.m_237113_("LAVA ATTACK!!!!!~"),
                        Component.m_237115_("advancement.hadean_breathe.lava_chicken.description"),
                        null,
                        FrameType.GOAL,
                        true,
                        true,
                        true
                )
                .m_138386_("eat_chicken", ConsumeItemTrigger.TriggerInstance.m_23703_(
                        ModItem.LAVA_CHICKEN.get()))
                .m_138389_(saver, "hadean_breathe:lava_chicken");

        // Completed by killing an entity matching the hadean ghast type; the hadean echo item is
        // only the icon and is not checked by the criterion. Like the lava chicken and ccb
        // entries, it sets the last of the three flags to true.
        Advancement.Builder.m_138353_()
                .m_138398_(hadean_arena)
                .m_138371_(
                        ModItem.HADEAN_ECHO.get(),
                        Component.m_237115_("advancement.hadean_breathe.hadean_ghast.title"),
                        Component.m_237115_("advancement.hadean_breathe.hadean_ghast.description"),
                        null,
                        FrameType.CHALLENGE,
                        true,
                        true,
                        true
                )
                .m_138386_("kill_ghast", KilledTrigger.TriggerInstance.m_48134_(
                        EntityPredicate.Builder.m_36633_().m_36636_(ModEntity.HADEAN_GHAST.get())))
                .m_138389_(saver, "hadean_breathe:hadean_ghast");

        // ImpossibleTrigger can never be met during play, so this CHALLENGE entry is granted only
        // from outside the criterion system, for example by a command. The armored beast spawn egg
        // is only its icon.
        Advancement.Builder.m_138353_()
                .m_138398_(hadean_arena)
                .m_138371_(
                        ModItem.ARMORED_BEAST_SPAWN_EGG.get(),
                        Component.m_237115_("advancement.hadean_breathe.ccb.title"),
                        Component.m_237115_("advancement.hadean_breathe.ccb.description"),
                        null,
                        FrameType.CHALLENGE,
                        true,
                        true,
                        true
                )
                .m_138386_("ccb", new ImpossibleTrigger.TriggerInstance())
                .m_138389_(saver, "hadean_breathe:ccb");

        // Completes on killing a hadean enforcer. Its result is kept because the ember and armor
        // entries attach to it.
        Advancement hadean_enforcer = Advancement.Builder.m_138353_()
                .m_138398_(guardian_greatsword)
                .m_138371_(
                        ModItem.HADEAN_ENFORCER_SPAWN_EGG.get(),
                        Component.m_237115_("advancement.hadean_breathe.hadean_enforcer.title"),
                        Component.m_237115_("advancement.hadean_breathe.hadean_enforcer.description"),
                        null,
                        FrameType.GOAL,
                        true,
                        true,
                        false
                )
                .m_138386_("kill_entity", KilledTrigger.TriggerInstance.m_48134_(
                        EntityPredicate.Builder.m_36633_().m_36636_(ModEntity.HADEAN_ENFORCER.get())))
                .m_138389_(saver, "hadean_breathe:hadean_enforcer");

        // The ember and armor entries share this parent, and each completes through a single
        // inventory criterion.
        Advancement.Builder.m_138353_()
                .m_138398_(hadean_enforcer)
                .m_138371_(
                        ModItem.EMBER.get(),
                        Component.m_237115_("advancement.hadean_breathe.ember.title"),
                        Component.m_237115_("advancement.hadean_breathe.ember.description"),
                        null,
                        FrameType.CHALLENGE,
                        true,
                        true,
                        false
                )
                .m_138386_("has_item", InventoryChangeTrigger.TriggerInstance.m_43199_(
                        ModItem.EMBER.get()))
                .m_138389_(saver, "hadean_breathe:ember");

        // The four enforcer pieces are passed to one InventoryChangeTrigger criterion, so the
        // player must hold all of them at the same time; holding three of the four does not
        // complete it. The hood alone serves as the icon.
        Advancement.Builder.m_138353_()
                .m_138398_(hadean_enforcer)
                .m_138371_(
                        ModItem.ENFORCER_HOOD.get(),
                        Component.m_237115_("advancement.hadean_breathe.enforcer_armor.title"),
                        Component.m_237115_("advancement.hadean_breathe.enforcer_armor.description"),
                        null,
                        FrameType.CHALLENGE,
                        true,
                        true,
                        false
                )
                .m_138386_("has_item", InventoryChangeTrigger.TriggerInstance.m_43199_(
                        ModItem.ENFORCER_HOOD.get(),
                        ModItem.ENFORCER_CHESTPLATE.get(),
                        ModItem.ENFORCER_LEGGINGS.get(),
                        ModItem.ENFORCER_BOOTS.get()
                ))
                .m_138389_(saver, "hadean_breathe:enforcer_armor");
    }
}
