/*
 * Keeps Recipes in an insertion-ordered map keyed by identifier, so lookups go by identifier and
 * every listing keeps the order Recipes were put. The listings run a predicate over all Recipes
 * through select. The client-based queries rely on Recipe.getClients, which counts only unfinished
 * Operations that have a recorded client. checkDependencies marks as failed every Operation that
 * lacks a required property.
 */
package nl.vu.psy.rite.persistence;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import nl.vu.psy.rite.operations.Operation;
import nl.vu.psy.rite.operations.Recipe;

/**
 * RecipeStore that keeps its Recipes in memory, in the order they were put.
 */
public class MemoryRecipeStore implements RecipeStore {
    private final Map<String, Recipe> recipes = new LinkedHashMap<>();

    @Override
    public boolean putRecipe(Recipe recipe) {
        // With putIfAbsent the first Recipe under an identifier wins; a duplicate or null
        // identifier returns false and changes nothing.
        return recipe.getIdentifier() != null && recipes.putIfAbsent(recipe.getIdentifier(), recipe) == null;
    }

    @Override
    public void removeRecipe(String recipeId) {
        recipes.remove(recipeId);
    }

    @Override
    public Recipe getRecipe(String recipeId) {
        return recipes.get(recipeId);
    }

    @Override
    public Recipe[] getAllRecipes() {
        return select(recipe -> true);
    }

    @Override
    public boolean updateRecipe(Recipe oldRecipe, Recipe newRecipe) {
        String recipeId = oldRecipe.getIdentifier();
        // The update succeeds only when both Recipes share an identifier that is already stored;
        // oldRecipe need not be the stored object.
        return Objects.equals(recipeId, newRecipe.getIdentifier()) && recipes.replace(recipeId, newRecipe) != null;
    }

    @Override
    public Recipe[] getRecipesWithoutClients(int maximum) {
        // Keeps Recipes whose count of active clients is below maximum: with 1 that means those
        // with no active client, and with 0 or less, none.
        return select(recipe -> recipe.getClients().size() < maximum);
    }

    @Override
    public Recipe[] getUncompleteRecipesWithClients() {
        // A Recipe whose Operations with clients have all completed is not returned here.
        return select(recipe -> !recipe.getClients().isEmpty());
    }

    @Override
    public Recipe[] getFailedRecipes() {
        return select(recipe -> recipe.getOperations().stream().anyMatch(Operation::hasFailed));
    }

    @Override
    public boolean checkDependencies(Recipe recipe) {
        boolean passed = true;
        for (Operation operation : recipe.getOperations()) {
            // A key counts as missing when it is not nullable and its property is null; the loop
            // keeps going after a failure, so every lacking Operation gets fail().
            if (Arrays.stream(operation.getPropertyKeys())
                    .anyMatch(key -> !key.isNullable() && operation.getProperty(key) == null)) {
                operation.fail();
                passed = false;
            }
        }
        return passed;
    }

    private Recipe[] select(Predicate<Recipe> filter) {
        return recipes.values().stream().filter(filter).toArray(Recipe[]::new);
    }
}
