package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.client.renderer.RenderType;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.init.ModEntity;

/** Glow layers and the Enforcer's fist, tornado, dying and energy layers, as their renderers draw them. */
class LayerRenderTest extends RenderTestBase {
    @Test
    void armoredBeastGlowFadesWhileDormantAndDying() {
        newWorld();
        ArmoredBeastEntity beast = spawn(ModEntity.ARMORED_BEAST.get(), 0.5, 1, 6.5);
        String glow = tex("cybetro_eyes", "entity/armored_beast_glow.png");
        assertEquals(255, alpha(draw(beast), glow));
        // Dormant: the glow follows the awakening, 20 ticks to full.
        beast.setDormancy(true);
        beast.awakeningTick = 5;
        assertEquals((int) (5 / 20F * 255), alpha(draw(beast), glow));
        beast.setDormancy(false);
        beast.f_20919_ = 7;
        assertEquals((int) ((1 - 7 / 35F) * 255), alpha(draw(beast), glow));
    }

    @Test
    void enforcerLayersFollowItsSkills() {
        newWorld();
        HadeanEnforcerEntity enforcer = spawn(ModEntity.HADEAN_ENFORCER.get(), 0.5, 1, 4.5);
        String fist = tex("entity_translucent_emissive", "entity/hadean_enforcer_fist.png");
        String tornado = tex("entity_translucent", "entity/flame_tornado.png");
        String energy = tex("energy_swirl", "entity/hadean_enforcer_armor.png");
        String dying = tex("cybetro_eyes", "entity/hadean_enforcer_dying.png");
        Map<String, Integer> calm = summary(draw(enforcer));
        assertFalse(calm.containsKey(fist) || calm.containsKey(tornado) || calm.containsKey(energy) || calm.containsKey(dying), calm.toString());

        // Fist (skill 3): fades in over 40 ticks to half alpha.
        enforcer.setSkillType(3);
        enforcer.setSkillTick(20);
        assertEquals((int) (20 / 40F * 0.5F * 255), alpha(draw(enforcer), fist));
        // Tornado (skill 15, while used, ticks 30 to 125): fades in over 10 ticks to 0.75.
        enforcer.setSkillType(15);
        enforcer.setSkillTick(35);
        enforcer.setUsingSkill(true);
        assertEquals((int) (0.5F * 0.75F * 255), alpha(draw(enforcer), tornado));
        enforcer.setUsingSkill(false);
        assertFalse(summary(draw(enforcer)).containsKey(tornado));
        // Energy armour while powered (skill 17 from tick 20).
        enforcer.setSkillType(17);
        enforcer.setSkillTick(20);
        assertTrue(summary(draw(enforcer)).get(energy) > 0);
        // Dying layer at a quarter of its health.
        enforcer.setSkillType(0);
        enforcer.m_21153_(enforcer.m_21233_() * 0.25F);
        assertTrue(summary(draw(enforcer)).containsKey(dying));
    }

    /** The alpha of the first vertex drawn with the given render type. */
    private static int alpha(Map<RenderType, List<BufferBuilder.Vertex>> drawn, String type) {
        return drawn.entrySet().stream().filter(e -> e.getKey().toString().equals(type)).findFirst()
                .orElseThrow(() -> new AssertionError(type + " not drawn: " + summary(drawn))).getValue().get(0).alpha();
    }
}
