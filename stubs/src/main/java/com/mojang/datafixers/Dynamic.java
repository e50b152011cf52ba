// Stand-in for the data fixer's Dynamic: only named by config deserialisers.
package com.mojang.datafixers;

public class Dynamic<T> {
}
