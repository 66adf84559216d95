/*
 * Draws the mod's entities and checks, through summary's per-render-type counts, which textures
 * appear. The first test spawns every registered entity type in turn, draws one frame and looks
 * for its main texture from MAIN_TEXTURE, or expects nothing for the types in INVISIBLE. The state
 * test sets skill, duck and name fields directly and checks the chosen texture after each change;
 * the last two play animations and read model rotations or animation states after ticking.
 */
package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.client.model.entity.ArmoredBeastEntityModel;
import cybetro.hadean.breathe.client.renderer.entity.ArmoredBeastEntityRenderer;
import cybetro.hadean.breathe.entity.mob.boss.HadeanBlasterEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;
import cybetro.hadean.breathe.init.ModEntity;

/** Each entity type drawn by the renderer its registered factory built; textures that follow state; animations on the model, skill animations included. */
class EntityRenderTest extends RenderTestBase {
    /**
     * Keyed by registry path; every registered type outside INVISIBLE needs an entry here, since a
     * missing one turns the expected suffix into "textures/null]" and the check fails.
     */
    private static final Map<String, String> MAIN_TEXTURE = Map.ofEntries(
            Map.entry("flamed_husk", "entity/flamed_husk.png"), Map.entry("flame_guardian", "entity/flame_guardian.png"),
            Map.entry("armored_beast", "entity/armored_beast.png"), Map.entry("hadean_enforcer", "entity/hadean_enforcer.png"),
            Map.entry("ember_spike", "item/ember.png"), Map.entry("hadean_fireball", "entity/hadean_fireball.png"),
            Map.entry("empowered_hadean_fireball", "entity/empowered_hadean_fireball.png"), Map.entry("flamesoul_skull", "entity/flamesoul_skull.png"),
            Map.entry("mini_hadean_ghast", "entity/mini_hadean_ghast.png"), Map.entry("hadean_ghast", "entity/hadean_ghast.png"),
            Map.entry("hadean_blaster", "entity/hadean_blaster.png"), Map.entry("hadean_smasher", "entity/hadean_smasher.png"),
            Map.entry("soul_flash", "entity/soul_flash.png"), Map.entry("guardian_laser_beam", "entity/guardian_laser_beam.png"));
    /** Drawn by renderers that draw nothing: the flames and the blast show as particles. */
    private static final Set<String> INVISIBLE = Set.of("shooting_flame", "flame_explode");

    @Test
    void everyEntityTypeRendersWithItsModelAndTexture() {
        newWorld();
        for (RegistryObject<EntityType<?>> entry : ModEntity.ENTITY_TYPES.getEntries()) {
            String id = entry.getId().m_135815_();
            Entity entity = spawn(entry.get(), 0.5, 1, 4.5);
            Map<String, Integer> drawn = summary(frame());
            if (INVISIBLE.contains(id)) {
                assertTrue(drawn.isEmpty(), id + " " + drawn);
            } else {
                // A render type's text ends with its texture location and a closing bracket, so
                // the suffix test matches only the main texture, not a glow or other layer with a
                // different file name.
                String texture = "hadean_breathe:textures/" + MAIN_TEXTURE.get(id) + "]";
                assertTrue(drawn.keySet().stream().anyMatch(type -> type.endsWith(texture) && drawn.get(type) > 0), id + " " + drawn);
            }
            // The entity is removed and one tick run before the next type, so it does not show up
            // in that type's frame.
            entity.m_146870_();
            tick(1);
        }
    }

    @Test
    void texturesFollowState() {
        newWorld();
        HadeanEnforcerEntity enforcer = spawn(ModEntity.HADEAN_ENFORCER.get(), 0.5, 1, 4.5);
        // Barrage is skill 4, its texture from skill tick 10 to 80.
        enforcer.setSkillType(4);
        enforcer.setSkillTick(10);
        assertTrue(drawn(enforcer, "entity_translucent", "entity/hadean_enforcer_barrage.png"));
        enforcer.setSkillTick(81);
        assertTrue(drawn(enforcer, "entity_translucent", "entity/hadean_enforcer.png"));
        enforcer.setDuck(true);
        assertTrue(drawn(enforcer, "entity_translucent", "entity/duck_enforcer.png"));
        enforcer.setSkillTick(80);
        assertTrue(drawn(enforcer, "entity_translucent", "entity/duck_enforcer_barrage.png"));
        // "Golden" wins over the duck.
        enforcer.m_6593_(Component.m_237113_("Golden"));
        assertTrue(drawn(enforcer, "entity_translucent", "entity/hadean_enforcer_golden_barrage.png"));
        // Leaving skill 4 for skill 3 drops the barrage texture while the Golden name keeps its
        // own.
        enforcer.setSkillType(3);
        assertTrue(drawn(enforcer, "entity_translucent", "entity/hadean_enforcer_golden.png"));

        HadeanGhastEntity ghast = spawn(ModEntity.HADEAN_GHAST.get(), 0.5, 1, 8.5);
        ghast.setCharging(true);
        Map<String, Integer> charging = summary(draw(ghast));
        assertTrue(charging.containsKey(tex("entity_translucent", "entity/hadean_ghast_shooting.png")), charging.toString());
        assertTrue(charging.containsKey(tex("cybetro_eyes", "entity/hadean_ghast_shooting_glow.png")), charging.toString());
        ghast.setDuck(true);
        // The duck shoots with its own texture and no glow.
        assertEquals(Set.of(tex("entity_translucent", "entity/duck_ghast_shooting.png")), summary(draw(ghast)).keySet());

        // The Blaster's and Smasher's golden textures are drawn in the cutout type rather than the
        // Enforcer's translucent one.
        HadeanBlasterEntity blaster = spawn(ModEntity.HADEAN_BLASTER.get(), 4.5, 1, 4.5);
        blaster.m_6593_(Component.m_237113_("Golden"));
        assertTrue(drawn(blaster, "entity_cutout_no_cull", "entity/hadean_blaster_golden.png"));
        HadeanSmasherEntity smasher = spawn(ModEntity.HADEAN_SMASHER.get(), -4.5, 1, 4.5);
        smasher.m_6593_(Component.m_237113_("Golden"));
        assertTrue(drawn(smasher, "entity_cutout_no_cull", "entity/hadean_smasher_golden.png"));
    }

    @Test
    void armoredBeastClapMovesItsArms() {
        newWorld();
        ArmoredBeastEntity beast = spawn(ModEntity.ARMORED_BEAST.get(), 0.5, 1, 6.5);
        // Should it start a skill against the player meanwhile, it is the clap.
        beast.setSkillType(0);
        // The model comes from the renderer the dispatcher picks for this beast, so the rotations
        // read below are the ones its frames set.
        ArmoredBeastEntityModel<?> model = ((ArmoredBeastEntityRenderer<?>) Minecraft.m_91087_().m_91290_().m_114382_(beast)).m_7200_();
        ModelPart body = model.root().m_171324_("entity").m_171324_("body");
        // A frame is drawn first so the rest angles are those the renderer applied, not the
        // model's starting values.
        frame();
        float leftArmAtRest = body.m_171324_("left_arm").f_104203_;
        float rightArmAtRest = body.m_171324_("right_arm").f_104203_;
        beast.playAnimation(beast, beast.clap);
        // Ten ticks into the clap, the next frame must have moved both arms off their rest
        // rotation.
        tick(10);
        frame();
        assertNotEquals(leftArmAtRest, body.m_171324_("left_arm").f_104203_);
        assertNotEquals(rightArmAtRest, body.m_171324_("right_arm").f_104203_);
    }

    @Test
    void bossSkillAnimationsPlayOnTheClientWhileTheSkillRuns() {
        newWorld();
        HadeanSmasherEntity smasher = spawn(ModEntity.HADEAN_SMASHER.get(), 2.5, 0, 0.5);
        smasher.setSkillType(0);
        HadeanBlasterEntity blaster = spawn(ModEntity.HADEAN_BLASTER.get(), -4.5, 0, 0.5);
        // Ticks up to 200 times until both bosses are using a skill at the same time; the
        // Smasher's skill was preset to 0 above.
        for (int i = 0; i < 200 && !(smasher.isUsingSkill() && blaster.isUsingSkill()); i++) {
            tick(1);
        }
        // One extra tick, after which both must still be mid-skill while their fist and shoot
        // animation states report running.
        tick(1);
        assertTrue(smasher.isUsingSkill() && blaster.isUsingSkill());
        assertTrue(smasher.fist.getState().m_216984_(), "the Smasher's fist animation runs");
        assertTrue(blaster.shoot.getState().m_216984_(), "the Blaster's shoot animation runs");
    }

    private static boolean drawn(Entity entity, String kind, String path) {
        Map<String, Integer> drawn = summary(draw(entity));
        // getOrDefault makes an undrawn texture count as zero, so a missing key gives false
        // instead of an error.
        return drawn.getOrDefault(tex(kind, path), 0) > 0;
    }
}
