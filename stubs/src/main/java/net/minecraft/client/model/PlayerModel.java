// Stand-in for Minecraft's PlayerModel: the humanoid model of a player skin; slim skins have 3-pixel arms.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public PlayerModel(ModelPart root, boolean slim) {
        // Unlike Minecraft, slim is ignored, and no sleeve, pants, jacket, ear or cloak part is
        // read.
        super(root, RenderType::m_110473_);
    }

    /** createMesh */
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) {
        // None of those outer-layer, ear or cloak parts are added to this mesh.
        MeshDefinition mesh = HumanoidModel.m_170681_(deformation, 0.0F);
        if (slim) {
            PartDefinition root = mesh.m_171576_();
            root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, deformation),
                    PartPose.m_171419_(5.0F, 2.5F, 0.0F));
            root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, deformation),
                    PartPose.m_171419_(-5.0F, 2.5F, 0.0F));
        }
        return mesh;
    }
}
