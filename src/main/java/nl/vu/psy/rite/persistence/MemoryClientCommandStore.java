/*
 * Queues ClientCommands per client in memory and hands them out first in, first out.
 * putClientCommand appends to the client's queue, creating it on first use, and
 * consumeClientCommand removes and returns the head.
 */
package nl.vu.psy.rite.persistence;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * ClientCommandStore that keeps the ClientCommands of each client in memory, oldest first.
 */
public class MemoryClientCommandStore implements ClientCommandStore {
    private final Map<String, Queue<ClientCommand>> commands = new HashMap<>();

    @Override
    public boolean putClientCommand(ClientCommand command) {
        // A null client identifier is refused with false; otherwise ArrayDeque.add returns true.
        return command.getClientId() != null
                && commands.computeIfAbsent(command.getClientId(), clientId -> new ArrayDeque<>()).add(command);
    }

    @Override
    public ClientCommand consumeClientCommand(String clientId) {
        Queue<ClientCommand> queue = commands.get(clientId);
        // An unknown client and a drained queue both give null, and emptied queues stay in the
        // map.
        return queue == null ? null : queue.poll();
    }
}
