// Stand-in for the Minecraft server (not the real one): runs the plug-in behind a text console.
package standin;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** runTask queues for the console thread; runTaskAsynchronously starts a daemon thread. */
final class Scheduler implements BukkitScheduler {
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        queue.add(task);
        return new BukkitTask() {
        };
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread t = new Thread(() -> {
            try {
                task.run();
            } catch (Throwable e) {
                System.out.println("Exception in an asynchronous task of " + plugin.getName() + ":");
                e.printStackTrace(System.out);
            }
        }, "standin-async");
        t.setDaemon(true);
        t.start();
        return new BukkitTask() {
        };
    }

    /** Runs queued tasks (and any they queue) on the calling thread. */
    void drain() {
        Runnable r;
        while ((r = queue.poll()) != null) {
            try {
                r.run();
            } catch (Throwable e) {
                System.out.println("Exception in a task:");
                e.printStackTrace(System.out);
            }
        }
    }
}
