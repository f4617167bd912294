package nl.vu.psy.rite.persistence;

/**
 * Interface for storing per-client information together with a recovery strategy for each key.
 * Both getters return a flat array of [key, value, recovery] triplets, so its length is a multiple
 * of three: two stored keys give six elements, with entry i starting at index 3*i.
 */
public interface ClientInfoStore {
    /**
     * Store client information for a singular client.
     *
     * @param info ClientInfo object, must have contain a client identifier.
     * @param replaceExisting Update existing (older) duplicate information
     * @param persistent Whether the data should persist client failure
     *
     * @return true on success, false otherwise
     */
    public boolean insertClientInfo(ClientInfo info, boolean replaceExisting, boolean persistent);

    /**
     * Retrieve all client information and recovery strategies of a singular client.
     *
     * @param clientId The identifier of the client
     * @return A String array containing all client information as triplets [key, value, recovery]
     */
    public String[] getClientInfo(String clientId);

    /**
     * Retrieve all client information and recovery strategies of all
     * clients involved in a Recipe.
     *
     * @param recipeId The identifier of the Recipe
     * @return A String array containing all client information triplets [key, value, recovery]
     */
    public String[] getClientInfoForRecipe(String recipeId);

    /**
     * Deletes specific key-value pair of client information.
     *
     * @param clientId The identifier of the client
     * @param key The value of the associated key to delete
     */
    public void deleteClientInfo(String clientId, String key);

    /**
     * Deletes all client information and recovery strategies of a client.
     *
     * @param clientId The identifier of the client
     */
    public void deleteAllClientInfo(String clientId);
}
