/*
 * For the guardian greatsword and the ember, replaces the model the item renderer is about to draw
 * with a separate inventory model, but only in the GUI, GROUND and FIXED display contexts. The
 * handler receives the render call's first BakedModel argument, and whatever it returns is used in
 * that argument's place, so any other stack or context keeps the original model.
 */
package cybetro.hadean.breathe.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import cybetro.hadean.breathe.init.ModItem;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin {

    /**
     * Shadow of the renderer's own method that returns its ItemModelShaper, where each replacement
     * lookup starts.
     */
    @Shadow public abstract ItemModelShaper m_115103_();

    // Swaps in the flat inventory model when these items are drawn in the GUI, on the ground or in item frames
    @ModifyVariable(
            method = "render", 
            at = @At(value = "LOAD", ordinal = 0), ordinal = 0,
            argsOnly = true
    )
    public BakedModel render(BakedModel originalModel, ItemStack itemStack, ItemDisplayContext displayContext) {
        if (itemStack.m_150930_(ModItem.GUARDIAN_GREATSWORD.get()) && (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.GROUND || displayContext == ItemDisplayContext.FIXED)) {
            BakedModel model = m_115103_().m_109393_()
                .m_119422_(new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "guardian_greatsword_inventory"), "inventory"));
            // The looked-up model is not returned as is: m_7343_ on it is passed that model, the
            // stack, two fields of the client instance and 255, and that result replaces the
            // original.
            return model.m_7343_().m_173464_(model, itemStack, Minecraft.m_91087_().f_91073_, Minecraft.m_91087_().f_91074_, 255);
        } else if (itemStack.m_150930_(ModItem.EMBER.get()) && (displayContext == ItemDisplayContext.GUI || displayContext == ItemDisplayContext.GROUND || displayContext == ItemDisplayContext.FIXED)) {
            BakedModel model = m_115103_().m_109393_()
                .m_119422_(new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ember_inventory"), "inventory"));
            return model.m_7343_().m_173464_(model, itemStack, Minecraft.m_91087_().f_91073_, Minecraft.m_91087_().f_91074_, 255);
        }
        return originalModel;
    }

}
