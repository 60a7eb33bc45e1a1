/* Stand-in for the Spigot 1.8.8 API: loads a plug-in from its plugin.yml, keeps its commands and hands events to its listeners. */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();

	/** Loads the plug-in of a jar, or of a folder of classes, from its plugin.yml. */
	@SuppressWarnings("unchecked")
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Plugin plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugins.put(name, plugin);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
				commands.put(command.getKey().toLowerCase(), new Command(command.getKey(), (String) command.getValue().get("usage"), plugin));
			}
		}
		Bukkit.getServer().print("Loaded " + name + " " + description.get("version"));
		return plugin;
	}

	public Plugin getPlugin(String name){
		return plugins.get(name);
	}

	public Command getCommand(String name){
		return commands.get(name.toLowerCase());
	}

	/**
	 * The plug-in argument is ignored here; Spigot refuses to register for a plug-in that is not
	 * enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin){
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.add(new SimpleEntry<>(listener, method));
		}
	}

	/** Hands the event to each handler whose parameter type fits it; an exception in one is printed and the others still run. */
	public void callEvent(Event event){
		// Handlers run in registration order, unlike Spigot, which orders them by priority.
		for (SimpleEntry<Listener, Method> handler : handlers) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (InvocationTargetException e) {
				Bukkit.getServer().print("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue().getName() + ": " + e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
