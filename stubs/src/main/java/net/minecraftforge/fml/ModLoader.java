// Stand-in for Forge's loader, as a launcher: finds the mod through META-INF/mods.toml, constructs its @Mod
// class and fires the registry and setup events in Forge's order, filling @ObjectHolder fields after each registry.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.util.registry.Bootstrap;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Loads a single mod, the one named by the first mods.toml the class loader finds, then prints
 * what it registered; Forge's loader instead takes every mod file and runs each mod through its
 * own container.
 */
public class ModLoader {
	/** The namespace a bare registry name takes: the mod's while it loads. */
	public static String activeNamespace = "minecraft";
	private static Object mod;
	private static String modId;

	public static void main(String[] args) {
		load();
		printSummary();
	}

	/** Loads the mod once and returns the constructed @Mod instance. */
	public static synchronized Object load() {
		if (mod != null)
			return mod;
		Bootstrap.func_151354_b();
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/mods.toml on the class path");
			modId = readModId(toml);
			ModFileScanData scan = scan(toml);
			ModList.get().add(modId, new ModFileInfo(new ModFile(scan)));
			String modClass = null;
			for (ModFileScanData.AnnotationData data : scan.getAnnotations())
				if (data.getAnnotationType().equals(Type.getType(Mod.class)) && modId.equals(data.getAnnotationData().get("value")))
					modClass = data.getClassType().getClassName();
			if (modClass == null)
				throw new IllegalStateException("No @Mod(\"" + modId + "\") class in the mod file");
			FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
			FMLJavaModLoadingContext.set(context);
			activeNamespace = modId;
			mod = Class.forName(modClass).getConstructor().newInstance();
			IEventBus bus = context.getModEventBus();
			// Register events go to these four registries only; Forge fires one for every
			// registry, biomes included, with blocks first and items second.
			fire(bus, scan, ForgeRegistries.BLOCKS);
			fire(bus, scan, ForgeRegistries.ITEMS);
			fire(bus, scan, ForgeRegistries.ENTITIES);
			fire(bus, scan, ForgeRegistries.SOUND_EVENTS);
			bus.post(new FMLCommonSetupEvent());
			// Client setup fires unconditionally here, while Forge fires FMLClientSetupEvent only
			// on the client and FMLDedicatedServerSetupEvent on a dedicated server.
			bus.post(new FMLClientSetupEvent());
			bus.post(new ModelRegistryEvent());
			activeNamespace = "minecraft";
			return mod;
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("The mod failed to load", e);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void fire(IEventBus bus, ModFileScanData scan, IForgeRegistry registry) throws ReflectiveOperationException {
		bus.post(new RegistryEvent.Register(registry));
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			// Only field-level @ObjectHolder is honoured; Forge also fills the public static final
			// fields of a class carrying @ObjectHolder, taking each field's lower-cased name.
			if (!data.getAnnotationType().equals(Type.getType(ObjectHolder.class)) || data.getTargetType() != ElementType.FIELD)
				continue;
			Field field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
			if (!registry.getRegistrySuperType().isAssignableFrom(field.getType()))
				continue;
			Object value = registry.getValue(new net.minecraft.util.ResourceLocation((String) data.getAnnotationData().get("value")));
			if (value != null)
				setStatic(field, value);
		}
	}

	/** Static final fields can't be set through plain reflection on newer Java; Forge's way round that is used here too. */
	private static void setStatic(Field field, Object value) throws ReflectiveOperationException {
		Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
		Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}

	private static String readModId(URL toml) throws IOException {
		try (InputStream in = toml.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// Only the first modId the regex finds is used; Forge parses the TOML and reads every
			// [[mods]] entry.
			Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(scanner.useDelimiter("\\A").next());
			if (!m.find())
				throw new IllegalStateException("mods.toml names no modId");
			return m.group(1);
		}
	}

	/** Reads the annotations of every class in the mod file: the folder or jar that holds mods.toml, less the game's packages. */
	private static ModFileScanData scan(URL toml) throws IOException {
		ModFileScanData scan = new ModFileScanData();
		if ("jar".equals(toml.getProtocol())) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				for (JarEntry entry : Collections.list(jar.entries()))
					if (isModClass(entry.getName()))
						try (InputStream in = jar.getInputStream(entry)) {
							read(in, scan);
						}
			}
		} else {
			Path root;
			try {
				root = Paths.get(toml.toURI()).getParent().getParent();
			} catch (java.net.URISyntaxException e) {
				throw new IOException(e);
			}
			List<Path> classes;
			try (Stream<Path> walk = Files.walk(root)) {
				classes = walk.filter(p -> isModClass(root.relativize(p).toString().replace('\\', '/'))).sorted().collect(Collectors.toList());
			}
			for (Path p : classes)
				try (InputStream in = Files.newInputStream(p)) {
					read(in, scan);
				}
		}
		return scan;
	}

	private static boolean isModClass(String name) {
		return name.endsWith(".class") && !name.startsWith("net/minecraft/") && !name.startsWith("net/minecraftforge/") && !name.startsWith("com/mojang/");
	}

	private static void read(InputStream in, ModFileScanData scan) throws IOException {
		new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
			Type clazz;

			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
				clazz = Type.getObjectType(name);
			}

			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				return collect(scan, descriptor, ElementType.TYPE, clazz, clazz.getClassName());
			}

			@Override
			public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
				return new FieldVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						return collect(scan, descriptor, ElementType.FIELD, clazz, name);
					}
				};
			}

			@Override
			public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
				return new MethodVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						return collect(scan, descriptor, ElementType.METHOD, clazz, name + descriptor);
					}
				};
			}
		}, ClassReader.SKIP_CODE);
	}

	private static AnnotationVisitor collect(ModFileScanData scan, String descriptor, ElementType target, Type clazz, String member) {
		Map<String, Object> values = new HashMap<>();
		scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, clazz, member, values));
		// Only plain values reach the map: enum and array values of an annotation are dropped,
		// unlike Forge's scan, which records them.
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visit(String name, Object value) {
				values.put(name, value);
			}
		};
	}

	public static void printSummary() {
		print("blocks", ForgeRegistries.BLOCKS);
		print("items", ForgeRegistries.ITEMS);
		print("entity types", ForgeRegistries.ENTITIES);
		print("sound events", ForgeRegistries.SOUND_EVENTS);
		int renderers = 0;
		for (net.minecraft.entity.EntityType<?> type : ForgeRegistries.ENTITIES.getValues())
			if (net.minecraftforge.fml.client.registry.RenderingRegistry.getRenderFactory(type) != null)
				renderers++;
		System.out.println("renderers: " + renderers);
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			System.out.println("biome " + biome.getRegistryName() + ": " + spawns(biome) + " spawns, " + features(biome) + " features");
	}

	private static int spawns(Biome biome) {
		int count = 0;
		for (net.minecraft.entity.EntityClassification classification : net.minecraft.entity.EntityClassification.values())
			count += biome.func_76747_a(classification).size();
		return count;
	}

	private static int features(Biome biome) {
		int count = 0;
		for (net.minecraft.world.gen.GenerationStage.Decoration stage : net.minecraft.world.gen.GenerationStage.Decoration.values())
			count += biome.func_203607_a(stage).size();
		return count;
	}

	private static void print(String what, IForgeRegistry<?> registry) {
		List<String> names = new ArrayList<>();
		for (net.minecraftforge.registries.IForgeRegistryEntry<?> value : registry.getValues()) {
			net.minecraft.util.ResourceLocation name = value.getRegistryName();
			if (name.func_110624_b().equals(modId))
				names.add(name.func_110623_a());
		}
		System.out.println(what + " (" + names.size() + " of the mod): " + String.join(", ", names));
	}
}
