package nl.vu.psy.rite.persistence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nl.vu.psy.rite.operations.Operation;
import nl.vu.psy.rite.operations.Recipe;
import nl.vu.psy.rite.operations.SampleOperation;

/**
 * J2-J5: the in-memory RecipeStore.
 */
public class MemoryRecipeStoreTest {
    private final MemoryRecipeStore store = new MemoryRecipeStore();

    /** J2: store, get, list and remove Recipes; a duplicate or missing identifier is refused. */
    @Test
    public void storesGetsListsAndRemovesRecipes() {
        Recipe first = new Recipe("r1"), second = new Recipe("r2");
        assertTrue(store.putRecipe(first));
        assertTrue(store.putRecipe(second));
        assertFalse(store.putRecipe(new Recipe("r1")));
        assertFalse(store.putRecipe(new Recipe(null)));
        assertSame(first, store.getRecipe("r1"));
        assertArrayEquals(new Recipe[] {first, second}, store.getAllRecipes());
        store.removeRecipe("r1");
        assertNull(store.getRecipe("r1"));
        assertArrayEquals(new Recipe[] {second}, store.getAllRecipes());
    }

    /** J3: an update replaces the stored Recipe only under the same, stored identifier. */
    @Test
    public void updatesOnlyStoredRecipeUnderItsIdentifier() {
        Recipe stored = new Recipe("r1"), updated = new Recipe("r1");
        store.putRecipe(stored);
        assertFalse(store.updateRecipe(stored, new Recipe("r2")));
        assertFalse(store.updateRecipe(new Recipe("r3"), new Recipe("r3")));
        assertTrue(store.updateRecipe(stored, updated));
        assertSame(updated, store.getRecipe("r1"));
    }

    /** J4: Recipes without clients, unfinished Recipes with clients, and failed Recipes. */
    @Test
    public void findsRecipesByClientsAndFailure() {
        Recipe running = recipe("r1"), idle = recipe("r2"), failed = recipe("r3");
        running.setClient(running.getOperations().get(0), "c1");
        failed.getOperations().get(0).fail();
        assertArrayEquals(new Recipe[] {idle, failed}, store.getRecipesWithoutClients(1));
        assertArrayEquals(new Recipe[] {running}, store.getUncompleteRecipesWithClients());
        assertArrayEquals(new Recipe[] {failed}, store.getFailedRecipes());
    }

    /** J5: an Operation missing a property that may not be null fails its Recipe's check. */
    @Test
    public void failsOperationsMissingRequiredProperties() {
        Recipe recipe = recipe("r1");
        Operation ready = recipe.getOperations().get(0);
        ready.setProperty(SampleOperation.Keys.INPUT, "data");
        assertTrue(store.checkDependencies(recipe));
        Operation missing = new SampleOperation();
        recipe.addOperation(missing);
        assertFalse(store.checkDependencies(recipe));
        assertTrue(missing.hasFailed());
        assertFalse(ready.hasFailed());
    }

    private Recipe recipe(String identifier) {
        Recipe recipe = new Recipe(identifier);
        recipe.addOperation(new SampleOperation());
        store.putRecipe(recipe);
        return recipe;
    }
}
