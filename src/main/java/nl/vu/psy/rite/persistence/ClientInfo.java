/*
 * Collects key-value pairs for one client and the Recipe it works on, for insertion into a
 * ClientInfoStore. MemoryClientInfoStore turns each pair into a key, value and persistence
 * triplet. Because the map keeps insertion order, the stored triplets follow the order in which
 * keys were first put.
 */
package nl.vu.psy.rite.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Information of one client, working on one Recipe, as key-value pairs.
 */
public class ClientInfo {
    private final String clientId;
    private final String recipeId;
    /**
     * Putting an existing key replaces its value but keeps its position, so putting a, then b,
     * then a again still lists a before b.
     */
    private final Map<String, String> info = new LinkedHashMap<>();

    /**
     * Create empty client information.
     * 
     * @param clientId The identifier of the client
     * @param recipeId The identifier of the Recipe the client works on
     */
    public ClientInfo(String clientId, String recipeId) {
        this.clientId = clientId;
        this.recipeId = recipeId;
    }

    /**
     * Get the client this information is of.
     * 
     * @return The identifier of the client
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Get the Recipe the client works on.
     * 
     * @return The identifier of the Recipe
     */
    public String getRecipeId() {
        return recipeId;
    }

    /**
     * Set a key-value pair of information.
     * 
     * @param key The key
     * @param value The value
     */
    public void put(String key, String value) {
        info.put(key, value);
    }

    /**
     * Get the information.
     * 
     * @return The key-value pairs in the order they were first put
     */
    public Map<String, String> getInfo() {
        // The live map is returned, so changes made through it show up in later inserts of this
        // object.
        return info;
    }
}
