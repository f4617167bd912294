package nl.vu.psy.rite.persistence;

import nl.vu.psy.rite.operations.Recipe;

/**
 * Interface for plugins that deal with persistent storage of Recipes.
 */
public interface RecipeStore {

    /**
     * Add a Recipe to the store.
     * 
     * @param recipe Recipe to add.
     * @return true on success, false otherwise
     */
    public boolean putRecipe(Recipe recipe);

    /**
     * Remove a Recipe from the store
     * 
     * @param recipeId RecipeId of the Recipe
     */
    public void removeRecipe(String recipeId);

    /**
     * Retrieve a specific Recipe.
     * 
     * @param recipeId RecipeId of the Recipe to retrieve.
     * @return Recipe that matches the given identifier or null if there was no
     * recipe with this identifier.
     */
    public Recipe getRecipe(String recipeId);

    /**
     * Get all Recipes stored.
     * 
     * @return Array of Recipe objects
     */
    public Recipe[] getAllRecipes();

    /**
     * Update a stored Recipe. This function is meant to update the contents of
     * an existing recipe only, insofar its new content matches the
     * identifier/key it already has in the store.
     * 
     * Primary updates will be to Operations their properties and their
     * completion status.
     * 
     * @param oldRecipe Recipe object with the current recipe information
     * @param newRecipe Recipe object with the new recipe information
     * @return true/false whether the item is correctly updated.
     */
    public boolean updateRecipe(Recipe oldRecipe, Recipe newRecipe);

    /**
     * Retrieve a list of all Recipe objects that have less than the given
     * amount of clients involved in Operations that are not complete.
     * 
     * @param maximum The number of allowed involved clients
     * @return Array of Recipe objects
     */
    public Recipe[] getRecipesWithoutClients(int maximum);

    /**
     * Retrieve a list of all recipes that have running/pending Operations.
     * 
     * @return Array of Recipe objects
     */
    public Recipe[] getUncompleteRecipesWithClients();

    /**
     * Retrieve a list of all failed recipes.
     * 
     * @return Array of Recipe objects
     */
    public Recipe[] getFailedRecipes();

    /**
     * Checks the dependencies of a Recipe. Recipe will have failed if any of
     * its Operations have properties that no longer match what they should be.
     * 
     * @param recipe Recipe to check
     * @return true if the recipe didn't fail its dependencies.
     */
    public boolean checkDependencies(Recipe recipe);
}
