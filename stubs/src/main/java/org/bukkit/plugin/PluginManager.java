// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Entry<Method, Listener>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<>(m, listener));
			}
		}
		handlers.sort(Comparator.comparing(h -> h.getKey().getAnnotation(EventHandler.class).priority()));
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	// Loads a jar or classes folder as a server does: its own plugin.yml names the plug-in and its main class.
	public void loadPlugin(File file, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, String> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		Plugin plugin = (Plugin) loader.loadClass(yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, yml.get("name"));
		plugins.put(yml.get("name"), plugin);
		plugin.onEnable();
	}

	public <T extends Event> T callEvent(T event) throws ReflectiveOperationException {
		for (Entry<Method, Listener> h : handlers) {
			if (h.getKey().getParameterTypes()[0].isInstance(event)) {
				// A handler that throws ends the call here with InvocationTargetException, unlike
				// Bukkit, which logs the error and runs the other handlers.
				h.getKey().invoke(h.getValue(), event);
			}
		}
		return event;
	}
}
