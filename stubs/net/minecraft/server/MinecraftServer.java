// Stand-in for Minecraft's server: tasks handed to it run when it runs its pending tasks.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {
    private final Queue<Runnable> pending = new ArrayDeque<>();

    public void execute(Runnable task) {
        pending.add(task);
    }

    public void runAllTasks() {
        while (!pending.isEmpty()) pending.poll().run();
    }
}
