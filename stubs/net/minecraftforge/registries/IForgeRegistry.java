// Stand-in for Forge 1.12.2's IForgeRegistry (stubs/): takes the entries a mod registers.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
	void register(V value);
}
