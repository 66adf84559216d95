// Replacement for cybetro.lib's ISkillEntity: marks an entity driven by skills (the bound of getSkillManager).
package cybetro.lib.entity.mob;

public interface ISkillEntity {
}
