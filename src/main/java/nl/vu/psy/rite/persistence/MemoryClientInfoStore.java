/*
 * Stores each client's info as a map from key to a triplet of key, value and the persistent flag
 * as text, plus a separate map from client to Recipe. insertClientInfo merges the triplets and
 * records the Recipe. The two getters flatten the triplets of matching clients into one array in
 * groups of three. The deletes remove either one key or a whole client.
 */
package nl.vu.psy.rite.persistence;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * ClientInfoStore that keeps each client's triplets, and the Recipe it works on, in memory.
 */
public class MemoryClientInfoStore implements ClientInfoStore {
    /**
     * Both levels keep insertion order, so clients are listed by first insert and keys by first
     * put.
     */
    private final Map<String, Map<String, String[]>> clients = new LinkedHashMap<>();
    private final Map<String, String> recipes = new HashMap<>();

    @Override
    public boolean insertClientInfo(ClientInfo info, boolean replaceExisting, boolean persistent) {
        if (info.getClientId() == null) {
            return false;
        }
        Map<String, String[]> triplets = clients.computeIfAbsent(info.getClientId(), clientId -> new LinkedHashMap<>());
        // merge keeps the stored triplet unless replaceExisting is set, flag included: inserting
        // a=4 with false after a=1 with true leaves a, 1, true.
        info.getInfo().forEach((key, value) -> triplets.merge(key, new String[] {key, value, String.valueOf(persistent)},
                (stored, triplet) -> replaceExisting ? triplet : stored));
        // The Recipe is overwritten on every insert, even when no triplet changes.
        recipes.put(info.getClientId(), info.getRecipeId());
        return true;
    }

    @Override
    public String[] getClientInfo(String clientId) {
        return triplets(clientId::equals);
    }

    @Override
    public String[] getClientInfoForRecipe(String recipeId) {
        // Clients are matched by the Recipe recorded at their last insert; a null recipeId throws
        // NullPointerException.
        return triplets(clientId -> recipeId.equals(recipes.get(clientId)));
    }

    @Override
    public void deleteClientInfo(String clientId, String key) {
        // For an unknown client the removal runs on a throwaway map and does nothing; the client's
        // Recipe stays recorded even after its last key is removed.
        clients.getOrDefault(clientId, new HashMap<>()).remove(key);
    }

    @Override
    public void deleteAllClientInfo(String clientId) {
        clients.remove(clientId);
        recipes.remove(clientId);
    }

    private String[] triplets(Predicate<String> filter) {
        return clients.entrySet().stream().filter(client -> filter.test(client.getKey()))
                .flatMap(client -> client.getValue().values().stream()).flatMap(Arrays::stream).toArray(String[]::new);
    }
}
