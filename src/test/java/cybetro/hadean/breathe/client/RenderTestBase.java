package cybetro.hadean.breathe.client;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import cybetro.hadean.breathe.BootedModTest;
import standin.Launcher;

/** Client jobs: draw a frame (or one entity) into the recording buffer and read what was drawn. */
abstract class RenderTestBase extends BootedModTest {
    static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(Launcher.level());
        entity.m_6034_(x, y, z);
        Launcher.level().m_7967_(entity);
        return entity;
    }

    /** One frame of the client; what it drew, render type by render type. */
    static Map<RenderType, List<BufferBuilder.Vertex>> frame() {
        Minecraft.m_91087_().renderFrame(0.0F);
        return Minecraft.m_91087_().m_91269_().m_110104_().getDrawn();
    }

    /** The entity alone, drawn by its registered renderer at the origin. */
    static Map<RenderType, List<BufferBuilder.Vertex>> draw(Entity entity) {
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        buffers.clearDrawn();
        Minecraft.m_91087_().m_91290_().m_114384_(entity, 0, 0, 0, 0, 0, new PoseStack(), buffers, 15 << 20);
        buffers.m_109911_();
        return buffers.getDrawn();
    }

    /** "kind texture" of each render type drawn, e.g. "eyes hadean_breathe:textures/x.png", with its vertex count. */
    static Map<String, Integer> summary(Map<RenderType, List<BufferBuilder.Vertex>> drawn) {
        Map<String, Integer> out = new TreeMap<>();
        drawn.forEach((type, vertices) -> out.merge(type.toString(), vertices.size(), Integer::sum));
        return out;
    }

    /** The player holds the stack and right-clicks the top of the block at pos. */
    static void click(ItemStack held, BlockPos pos) {
        ServerPlayer player = Launcher.player();
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        player.f_8941_.m_7179_(player, player.m_9236_(), held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    static String tex(String kind, String path) {
        return kind + "[hadean_breathe:textures/" + path + "]";
    }
}
