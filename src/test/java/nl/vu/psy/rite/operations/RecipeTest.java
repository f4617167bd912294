/*
 * Checks that appending keeps the order of Operations and stamps each one with the Recipe
 * identifier. It also checks that getClients reports a client only while that client's Operation
 * is unfinished.
 */
package nl.vu.psy.rite.operations;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** J1: a Recipe of Operations and its clients. */
public class RecipeTest {
    /** Clients of completed Operations drop out. */
    @Test
    public void composesRecipeAndTracksClientsOfUnfinishedOperations() {
        Recipe recipe = new Recipe("r1");
        Operation first = new SampleOperation(), second = new SampleOperation();
        recipe.addOperation(first);
        recipe.addOperation(second);
        assertEquals(Arrays.asList(first, second), recipe.getOperations());
        assertEquals("r1", first.getIdentifier());
        assertEquals("r1", second.getIdentifier());
        recipe.setClient(first, "c1");
        assertTrue(recipe.getClients().contains("c1"));
        // Completing the only Operation that has a client empties getClients, even though the
        // mapping for first is still stored.
        first.complete();
        assertTrue(recipe.getClients().isEmpty());
    }
}
