// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/** Event dispatch by reflection: every matching @EventHandler method, in registration order. */
final class Events implements PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method, Class<?> type) {
    }

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        List<Handler> found = new ArrayList<>();
        Method[] methods = listener.getClass().getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName)); // reflection order is unspecified
        for (Method m : methods) {
            // Handlers run in registration order, sorted by method name within a listener;
            // EventHandler priority and ignoreCancelled are ignored in this stub, unlike Bukkit,
            // which orders handlers by priority and can skip cancelled events.
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true); // the listener class itself may not be public
                found.add(new Handler(plugin, listener, m, m.getParameterTypes()[0]));
            }
        }
        handlers.addAll(found);
    }

    void unregisterAll(Plugin plugin) {
        handlers.removeIf(h -> h.plugin() == plugin);
    }

    @Override
    public void callEvent(Event event) {
        for (Handler h : handlers) {
            if (!h.type().isInstance(event)) continue;
            try {
                h.method().invoke(h.listener(), event);
            } catch (InvocationTargetException e) {
                System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
                        + h.plugin().getName() + " (" + h.listener().getClass().getName() + "." + h.method().getName() + "):");
                e.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException e) {
                e.printStackTrace(System.out);
            }
        }
    }
}
