/*
 * Tests the in-memory stores through their interfaces: a Recipe store shared by the first four
 * tests, plus a fresh command store and a fresh info store. The recipe helper builds a Recipe with
 * one SampleOperation and puts it. The store therefore lists Recipes in creation order, which the
 * array assertions rely on.
 */
package nl.vu.psy.rite.persistence;

import static org.junit.Assert.*;

import org.junit.Test;

import nl.vu.psy.rite.operations.Operation;
import nl.vu.psy.rite.operations.Recipe;
import nl.vu.psy.rite.operations.SampleOperation;

/** J2-J7: the in-memory stores. */
public class MemoryStoresTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty store.
     */
    private final RecipeStore store = new MemoryRecipeStore();

    /** J2: put, get, list and remove Recipes. */
    @Test
    public void storesGetsListsAndRemovesRecipes() {
        Recipe first = new Recipe("r1"), second = new Recipe("r2");
        assertTrue(store.putRecipe(first));
        assertTrue(store.putRecipe(second));
        // A duplicate identifier and a null identifier are both refused, and the first r1 stays
        // stored.
        assertFalse(store.putRecipe(new Recipe("r1")));
        assertFalse(store.putRecipe(new Recipe(null)));
        assertSame(first, store.getRecipe("r1"));
        assertArrayEquals(new Recipe[] {first, second}, store.getAllRecipes());
        store.removeRecipe("r1");
        assertNull(store.getRecipe("r1"));
    }

    /** J3: update only under the stored identifier. */
    @Test
    public void updatesOnlyStoredRecipeUnderItsIdentifier() {
        Recipe stored = new Recipe("r1"), updated = new Recipe("r1");
        store.putRecipe(stored);
        // Differing identifiers are refused; on the next line r3 was never stored, so the update
        // fails even though the identifiers match.
        assertFalse(store.updateRecipe(stored, new Recipe("r2")));
        assertFalse(store.updateRecipe(new Recipe("r3"), new Recipe("r3")));
        assertTrue(store.updateRecipe(stored, updated));
        assertSame(updated, store.getRecipe("r1"));
    }

    /** J4: find Recipes by clients and failure. */
    @Test
    public void findsRecipesByClientsAndFailure() {
        Recipe running = recipe("r1"), idle = recipe("r2"), failed = recipe("r3");
        running.setClient(running.getOperations().get(0), "c1");
        failed.getOperations().get(0).fail();
        // r1 has one active client, so with maximum 1 only r2 and r3 qualify; the failed Operation
        // in r3 has no client and adds none.
        assertArrayEquals(new Recipe[] {idle, failed}, store.getRecipesWithoutClients(1));
        // Only r1 has an unfinished Operation with a client.
        assertArrayEquals(new Recipe[] {running}, store.getUncompleteRecipesWithClients());
        assertArrayEquals(new Recipe[] {failed}, store.getFailedRecipes());
    }

    /** J5: a missing required property fails. */
    @Test
    public void failsOperationsMissingRequiredProperties() {
        Recipe recipe = recipe("r1");
        Operation ready = recipe.getOperations().get(0);
        // INPUT is required and is now set; NOTE is nullable and may stay unset.
        ready.setProperty(SampleOperation.Keys.INPUT, "data");
        assertTrue(store.checkDependencies(recipe));
        Operation missing = new SampleOperation();
        recipe.addOperation(missing);
        // The new Operation lacks INPUT, so the check fails; ready still has INPUT set and is not
        // failed.
        assertFalse(store.checkDependencies(recipe));
        assertTrue(missing.hasFailed());
        assertFalse(ready.hasFailed());
    }

    /** J6: commands are consumed once each, oldest first. */
    @Test
    public void consumesEachCommandOnceOldestFirst() {
        ClientCommandStore commands = new MemoryClientCommandStore();
        assertTrue(commands.putClientCommand(new ClientCommand("c1", "start")));
        assertTrue(commands.putClientCommand(new ClientCommand("c1", "stop")));
        assertFalse(commands.putClientCommand(new ClientCommand(null, "start")));
        // The queue hands out the oldest command first.
        assertEquals("start", commands.consumeClientCommand("c1").getCommand());
        assertEquals("stop", commands.consumeClientCommand("c1").getCommand());
        // Once drained, the queue yields null.
        assertNull(commands.consumeClientCommand("c1"));
    }

    /** J7: triplets are kept or replaced, listed and deleted. */
    @Test
    public void keepsClientInfoWithRecoveryPerKey() {
        ClientInfoStore infos = new MemoryClientInfoStore();
        ClientInfo info = new ClientInfo("c1", "r1"), other = new ClientInfo("c2", "r1");
        info.put("a", "1");
        info.put("b", "2");
        other.put("a", "3");
        // persistent true stores the text true as the third element of each triplet.
        assertTrue(infos.insertClientInfo(info, false, true));
        assertFalse(infos.insertClientInfo(new ClientInfo(null, "r1"), false, true));
        assertArrayEquals(new String[] {"a", "1", "true", "b", "2", "true"}, infos.getClientInfo("c1"));
        info.put("a", "4");
        // Without replacement the stored a, 1, true stays, despite the new value and flag.
        infos.insertClientInfo(info, false, false);
        assertEquals("1", infos.getClientInfo("c1")[1]);
        // With replacement both a and b are rewritten with false, and a takes the value 4.
        infos.insertClientInfo(info, true, false);
        infos.insertClientInfo(other, false, false);
        String[] both = {"a", "4", "false", "b", "2", "false", "a", "3", "false"};
        // c1's triplets come first because c1 was inserted first, followed by c2's; both clients
        // are recorded under r1.
        assertArrayEquals(both, infos.getClientInfoForRecipe("r1"));
        infos.deleteClientInfo("c1", "a");
        infos.deleteAllClientInfo("c2");
        // Deleting key a from c1 and all of c2 leaves only b.
        assertArrayEquals(new String[] {"b", "2", "false"}, infos.getClientInfoForRecipe("r1"));
    }

    /**
     * Also puts the Recipe into store, so callers always get a stored Recipe.
     */
    private Recipe recipe(String identifier) {
        Recipe recipe = new Recipe(identifier);
        recipe.addOperation(new SampleOperation());
        store.putRecipe(recipe);
        return recipe;
    }
}
