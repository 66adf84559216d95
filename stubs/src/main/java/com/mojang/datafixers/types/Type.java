// Stand-in for DataFixerUpper's Type: the data-fixer schema of a value (block entity types are built with none here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
