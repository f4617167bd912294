/*
 * Holds a client identifier and a command string, the unit that command stores queue per client;
 * neither field is checked here, but MemoryClientCommandStore refuses commands whose client
 * identifier is null.
 */
package nl.vu.psy.rite.persistence;

/**
 * A command for one client.
 */
public class ClientCommand {
    private final String clientId;
    private final String command;

    /**
     * Create a ClientCommand.
     * 
     * @param clientId The identifier of the client
     * @param command The command
     */
    public ClientCommand(String clientId, String command) {
        this.clientId = clientId;
        this.command = command;
    }

    /**
     * Get the client this command is for.
     * 
     * @return The identifier of the client
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Get the command.
     * 
     * @return The command
     */
    public String getCommand() {
        return command;
    }
}
