package nl.vu.psy.rite.operations;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * J1: composing a Recipe and knowing the clients of its unfinished Operations.
 */
public class RecipeTest {
    /** Operations get the Recipe's identifier; a client drops out once its Operation completes. */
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
        recipe.setClient(second, "c1");
        assertEquals(Collections.singleton("c1"), recipe.getClients());
        first.complete();
        assertEquals(Collections.singleton("c1"), recipe.getClients());
        second.complete();
        assertEquals(Collections.emptySet(), recipe.getClients());
    }
}
