package nl.vu.psy.rite.persistence;

/**
 * Interface that implements storing of ClientCommands. Within RITE a
 * ClientCommand is treated as a disposable object once it has been retrieved by
 * a client that it no longer needs to be persistently stored.
 */
public interface ClientCommandStore {
    /**
     * Store a ClientCommand for a client.
     * 
     * @param command ClientCommand to store.
     * @return true on success, false otherwise.
     */
    public boolean putClientCommand(ClientCommand command);

    /**
     * Get and remove the ClientCommand from this store.
     * 
     * @param clientId The client that is going to consume this ClientCommand
     * @return A ClientCommand or null if there is no command for this client
     */
    public ClientCommand consumeClientCommand(String clientId);
}
