// Stand-in for Minecraft's FoodData: a player's food level and saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** eat(nutrition, saturationModifier): food caps at 20, saturation at the food level */
    public void m_38707_(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(nutrition + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + nutrition * saturationModifier * 2.0F, this.foodLevel);
    }

    /** getFoodLevel */
    public int m_38702_() {
        return foodLevel;
    }

    /** getSaturationLevel */
    public float m_38722_() {
        return saturationLevel;
    }
}
