// Stand-in for Forge's ConfiguredModel: a model with its x/y rotation and uvlock, as one blockstate variant.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

/**
 * Unlike Forge's ConfiguredModel, it carries no weight, so its JSON never has a "weight" key. Its
 * builder yields exactly one model and offers no way to chain several weighted alternatives.
 */
public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;
    public final boolean uvLock;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
        if (model == null) {
            throw new NullPointerException("model");
        }
        if (!isValidRotation(rotationX) || !isValidRotation(rotationY)) {
            throw new IllegalArgumentException("Invalid model rotation x=" + rotationX + ", y=" + rotationY);
        }
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
    }

    /** A blockstate rotation is 0, 90, 180 or 270; the game refuses any other. */
    private static boolean isValidRotation(int rotation) {
        return rotation >= 0 && rotation < 360 && rotation % 90 == 0;
    }

    public ConfiguredModel(ModelFile model) {
        this(model, 0, 0, false);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** {"model", "x", "y", "uvlock"}, the defaults left out */
    public JsonObject toJSON() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) {
            json.addProperty("x", rotationX);
        }
        if (rotationY != 0) {
            json.addProperty("y", rotationY);
        }
        if (uvLock) {
            json.addProperty("uvlock", true);
        }
        return json;
    }

    public static final class Builder {
        private ModelFile model;
        private int rotationX;
        private int rotationY;
        private boolean uvLock;

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public Builder rotationX(int value) {
            this.rotationX = value;
            return this;
        }

        public Builder rotationY(int value) {
            this.rotationY = value;
            return this;
        }

        public Builder uvLock(boolean value) {
            this.uvLock = value;
            return this;
        }

        public ConfiguredModel[] build() {
            return new ConfiguredModel[] {new ConfiguredModel(model, rotationX, rotationY, uvLock)};
        }
    }
}
