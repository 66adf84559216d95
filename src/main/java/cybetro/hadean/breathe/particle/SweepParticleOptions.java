/*
 * Options for the SWEEP particle: three rotation floats kept by the base class, an offset per axis
 * and an entity id. The same seven values, in the same order, pass through CODEC, the command-text
 * reader, the buffer reader and m_7711_, and m_5942_ prints them back as text. Adding or
 * reordering a field therefore means changing every one of these together.
 */
package cybetro.hadean.breathe.particle;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.particle.RotParticleOptionsBase;

public class SweepParticleOptions extends RotParticleOptionsBase {

	/**
	 * apply hands the seven fields to the constructor in group order, so that order must stay
	 * equal to the constructor's parameters; the rotation getters come from the base class.
	 */
	public static final Codec<SweepParticleOptions> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
			Codec.FLOAT.fieldOf("xRot").forGetter(RotParticleOptionsBase::getXRot),
			Codec.FLOAT.fieldOf("yRot").forGetter(RotParticleOptionsBase::getYRot),
			Codec.FLOAT.fieldOf("zRot").forGetter(RotParticleOptionsBase::getZRot),
			Codec.DOUBLE.fieldOf("xOffset").forGetter(SweepParticleOptions::getXOffset),
			Codec.DOUBLE.fieldOf("yOffset").forGetter(SweepParticleOptions::getYOffset),
			Codec.DOUBLE.fieldOf("zOffset").forGetter(SweepParticleOptions::getZOffset),
			Codec.INT.fieldOf("entityId").forGetter(SweepParticleOptions::getEntityId)
	).apply(instance, SweepParticleOptions::new));

	public static final ParticleOptions.Deserializer<SweepParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<>() {

		@NotNull
		@Override
		public SweepParticleOptions m_5739_(@NotNull ParticleType<SweepParticleOptions> particle, StringReader reader) throws CommandSyntaxException {
			// Each value must be preceded by one space; for example " 0 90 0 0.5 1 0 42" yields
			// rotations 0, 90, 0, offsets 0.5, 1, 0 and entity id 42, and a missing space or a bad
			// number throws CommandSyntaxException.
			reader.expect(' ');
			float xRot = reader.readFloat();
			reader.expect(' ');
			float yRot = reader.readFloat();
			reader.expect(' ');
			float zRot = reader.readFloat();
			reader.expect(' ');
			double xOffset = reader.readDouble();
			reader.expect(' ');
			double yOffset = reader.readDouble();
			reader.expect(' ');
			double zOffset = reader.readDouble();
			reader.expect(' ');
			int entityId = reader.readInt();
			return new SweepParticleOptions(xRot, yRot, zRot, xOffset, yOffset, zOffset, entityId);
		}

		@NotNull
		@Override
		public SweepParticleOptions m_6507_(@NotNull ParticleType<SweepParticleOptions> particle, FriendlyByteBuf buffer) {
			// Reads three floats first, so whatever super.m_7711_ writes must be those rotations,
			// followed by the offsets and id written below.
			return new SweepParticleOptions(
				buffer.readFloat(),
				buffer.readFloat(),
				buffer.readFloat(),
				buffer.readDouble(),
				buffer.readDouble(),
				buffer.readDouble(),
				buffer.readInt()
			);
		}
	};

	@Override
	public void m_7711_(FriendlyByteBuf buffer) {
		super.m_7711_(buffer);
		buffer.writeDouble(this.xOffset);
		buffer.writeDouble(this.yOffset);
		buffer.writeDouble(this.zOffset);
		buffer.writeInt(this.entityId);
	}

	@NotNull
	@Override
	public String m_5942_() {
		// Rotations are printed with two decimals while offsets keep six, so an xRot of 1.238
		// prints as 1.24 and does not survive a round trip through this text exactly.
		return String.format(
			Locale.ROOT,
			"%s %.2f %.2f %.2f %f %f %f %d",
			BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()),
			this.xRot,
			this.yRot,
			this.zRot,
			this.xOffset,
			this.yOffset,
			this.zOffset,
			this.entityId
		);
	}

	protected final int entityId;
	protected final double xOffset;
	protected final double yOffset;
	protected final double zOffset;

	public SweepParticleOptions(float xRot, float yRot, float zRot, double xOffset, double yOffset, double zOffset, int entityId) {
		super(xRot, yRot, zRot);
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.zOffset = zOffset;
		this.entityId = entityId;
	}

	@NotNull
	@Override
	public ParticleType<SweepParticleOptions> m_6012_() {
		return ModParticle.SWEEP.get();
	}

	public double getXOffset() {
		return this.xOffset;
	}

	public double getYOffset() {
		return this.yOffset;
	}

	public double getZOffset() {
		return this.zOffset;
	}

	public int getEntityId() {
		return this.entityId;
	}
}
