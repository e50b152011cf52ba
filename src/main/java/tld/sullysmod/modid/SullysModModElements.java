/*
 * Holds the mod's elements and what they register. The constructor finds every class tagged
 * ModElement.Tag in the mod file's scan data, constructs each with this holder, sorts them by sort
 * id and lets each queue its blocks, items and entity types. The sounds are the mod's own, one per
 * sullys_mod: name the elements look up.
 */
package tld.sullysmod.modid;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * SullysModMod's constructor builds one of these; the lists it fills are read later by that
 * class's registry and setup handlers, so everything has to be queued before those events fire.
 */
public class SullysModModElements {
	/**
	 * Element instances, in ascending sortid order once the constructor has sorted them;
	 * SullysModMod walks this list for the common and client setup events.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * Suppliers queued by initElements; SullysModMod calls each get only inside the matching
	 * registry event, so the objects are created there, in queue order.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	/**
	 * Static, so every holder instance writes into the same map; each key is also used as the
	 * registry name when SullysModMod registers its value.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public SullysModModElements() {
		// Each entry pairs a key with a SoundEvent built from an equal key; a second holder would
		// replace the existing values with new ones under the same keys.
		sounds.put(new ResourceLocation("sullys_mod", "babywitherdeath"), new SoundEvent(new ResourceLocation("sullys_mod", "babywitherdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "babywitherhurt"), new SoundEvent(new ResourceLocation("sullys_mod", "babywitherhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "birdambient"), new SoundEvent(new ResourceLocation("sullys_mod", "birdambient")));
		sounds.put(new ResourceLocation("sullys_mod", "birddeath"), new SoundEvent(new ResourceLocation("sullys_mod", "birddeath")));
		sounds.put(new ResourceLocation("sullys_mod", "birdhurt"), new SoundEvent(new ResourceLocation("sullys_mod", "birdhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "frogambient"), new SoundEvent(new ResourceLocation("sullys_mod", "frogambient")));
		sounds.put(new ResourceLocation("sullys_mod", "frogdeath"), new SoundEvent(new ResourceLocation("sullys_mod", "frogdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "froghurt"), new SoundEvent(new ResourceLocation("sullys_mod", "froghurt")));
		sounds.put(new ResourceLocation("sullys_mod", "ghostpirateambient"), new SoundEvent(new ResourceLocation("sullys_mod", "ghostpirateambient")));
		sounds.put(new ResourceLocation("sullys_mod", "ghostpiratedeath"), new SoundEvent(new ResourceLocation("sullys_mod", "ghostpiratedeath")));
		sounds.put(new ResourceLocation("sullys_mod", "ghostpiratehurt"), new SoundEvent(new ResourceLocation("sullys_mod", "ghostpiratehurt")));
		sounds.put(new ResourceLocation("sullys_mod", "goblinambient"), new SoundEvent(new ResourceLocation("sullys_mod", "goblinambient")));
		sounds.put(new ResourceLocation("sullys_mod", "goblindeath"), new SoundEvent(new ResourceLocation("sullys_mod", "goblindeath")));
		sounds.put(new ResourceLocation("sullys_mod", "goblinhurt"), new SoundEvent(new ResourceLocation("sullys_mod", "goblinhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "hermitambient"), new SoundEvent(new ResourceLocation("sullys_mod", "hermitambient")));
		sounds.put(new ResourceLocation("sullys_mod", "hermitdeath"), new SoundEvent(new ResourceLocation("sullys_mod", "hermitdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "hermithurt"), new SoundEvent(new ResourceLocation("sullys_mod", "hermithurt")));
		sounds.put(new ResourceLocation("sullys_mod", "nautilusdeath"), new SoundEvent(new ResourceLocation("sullys_mod", "nautilusdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "nautilushurt"), new SoundEvent(new ResourceLocation("sullys_mod", "nautilushurt")));
		sounds.put(new ResourceLocation("sullys_mod", "scarabambient"), new SoundEvent(new ResourceLocation("sullys_mod", "scarabambient")));
		sounds.put(new ResourceLocation("sullys_mod", "scarabdeath"), new SoundEvent(new ResourceLocation("sullys_mod", "scarabdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "scarabhurt"), new SoundEvent(new ResourceLocation("sullys_mod", "scarabhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "sharkhurt"), new SoundEvent(new ResourceLocation("sullys_mod", "sharkhurt")));
		sounds.put(new ResourceLocation("sullys_mod", "snappingturtledeath"), new SoundEvent(new ResourceLocation("sullys_mod", "snappingturtledeath")));
		sounds.put(new ResourceLocation("sullys_mod", "snappingturtlehurt"), new SoundEvent(new ResourceLocation("sullys_mod", "snappingturtlehurt")));
		sounds.put(new ResourceLocation("sullys_mod", "tortoisedeath"), new SoundEvent(new ResourceLocation("sullys_mod", "tortoisedeath")));
		sounds.put(new ResourceLocation("sullys_mod", "tortoisehurt"), new SoundEvent(new ResourceLocation("sullys_mod", "tortoisehurt")));
		sounds.put(new ResourceLocation("sullys_mod", "waspambient"), new SoundEvent(new ResourceLocation("sullys_mod", "waspambient")));
		sounds.put(new ResourceLocation("sullys_mod", "waspdeath"), new SoundEvent(new ResourceLocation("sullys_mod", "waspdeath")));
		sounds.put(new ResourceLocation("sullys_mod", "wasphurt"), new SoundEvent(new ResourceLocation("sullys_mod", "wasphurt")));
		// Any exception thrown in this scan, such as ClassNotFoundException or a missing
		// constructor, is caught below and ends the loop, keeping the elements already added.
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("sullys_mod").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : modFileInfo.getAnnotations()) {
				// Matches on the class name string, so only annotations whose type is exactly
				// ModElement.Tag count.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					// Class.forName loads and initializes the tagged class by name.
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only classes whose direct superclass is ModElement are built; a class
					// extending another element subclass is skipped without notice. Each needs a
					// public constructor taking exactly SullysModModElements, and it receives this
					// holder.
					if (clazz.getSuperclass() == SullysModModElements.ModElement.class)
						elements.add((SullysModModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Prints the trace and carries on, so sorting and initElements still run on whatever
			// was collected.
			e.printStackTrace();
		}
		// Sorting before initElements makes the supplier lists, and so the later registration
		// arrays, follow sortid; Collections.sort is stable, so equal ids keep scan order.
		Collections.sort(elements);
		// Each element now queues its suppliers into this holder's lists.
		elements.forEach(SullysModModElements.ModElement::initElements);
	}

	/**
	 * Base class for each element; subclasses override only the hooks they need, with the holder
	 * calling initElements once during its construction and SullysModMod calling init and
	 * clientLoad during setup.
	 */
	public static class ModElement implements Comparable<ModElement> {
		/**
		 * Runtime-retained marker; the holder finds tagged classes through the mod file's scan
		 * data by this annotation's class name.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		/**
		 * The owning holder, so initElements can add to its lists.
		 */
		protected final SullysModModElements elements;
		/**
		 * Position in the holder's sorted list; lower ids come first.
		 */
		protected final int sortid;

		public ModElement(SullysModModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Empty by default; override it to add suppliers to the holder's blocks, items or entities
		 * lists.
		 */
		public void initElements() {
		}

		/**
		 * Called for the common setup event, in sortid order across elements.
		 */
		public void init(FMLCommonSetupEvent event) {
		}

		/**
		 * Client-only hook, called from SullysModMod's client setup handler.
		 */
		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending by sortid through subtraction: MarineAlgeaItem at 219 against
			// TinywitherItem at 220 gives -1, so the algea element sorts first.
			return this.sortid - other.sortid;
		}
	}
}
