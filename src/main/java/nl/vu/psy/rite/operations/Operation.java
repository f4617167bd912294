package nl.vu.psy.rite.operations;

import java.util.List;

/**
 * Interface for Operation classes. An operation is the most atomic unit in a
 * recipe. An operation will run on one client and is responsible to do all
 * necessary work on that client for a single step of a recipe.
 */
public interface Operation {

    /**
     * Set the (part of a) Recipe this operation belongs to.
     * 
     * @param identifier The Recipe identifier
     */
    public void setIdentifier(String identifier);

    /**
     * Get the Recipe identifier this operation belongs to.
     * 
     * @return Recipe identifier
     */
    public String getIdentifier();

    /**
     * Set the value for the attribute identified by an OperationPropertyKeys.
     * Instead of this method it is arguably nicer to use a specific setter
     * method to set a certain attribute. This is supported via
     * setProperty(String, String), which should be used to talk to the
     * underlying implementation.
     * 
     * @param propertyKey The property to set
     * @param value The value of the property.
     */
    public void setProperty(OperationPropertyKeys propertyKey, String value);

    /**
     * Set the value for the property with the given name. Ideally this via
     * setProperty(OperationPropertyKeys, String).
     * 
     * @param name Name of the property key
     * @param value Property value
     * @return The given name
     */
    public String setProperty(String name, String value);

    /**
     * Get the value for an attribute.
     * 
     * @param propertyKey OperationPropertyKeys pointing to the attribute
     * whose value to get
     * @return the value of the given property
     */
    public String getProperty(OperationPropertyKeys propertyKey);

    /**
     * Get the value for the property with the given name.
     * 
     * @param name Name of the attribute whose value to get
     * @return the value of the given property
     */
    public String getProperty(String name);

    /**
     * Checks if the operation has the given property.
     * 
     * @param key OperationPropertyKeys key to look for
     * @return true/false
     */
    public boolean hasProperty(OperationPropertyKeys key);

    /**
     * Pass to indicate that this operation has completed.
     */
    public void complete();

    /**
     * Has this operation been completed.
     * 
     * @return true/false
     */
    public boolean hasCompleted();

    /**
     * Pass to indicate that this operation has failed. Use only if this
     * operation will always fail, for example due to a dependency error.
     */
    public void fail();

    /**
     * Has this operation failed. Use only if this operation will always fail,
     * for example due to a dependency error.
     * 
     * @return true/false
     */
    public boolean hasFailed();

    /**
     * Provide the key set that this operation supports.
     * 
     * @return An array with the supported properties.
     */
    public OperationPropertyKeys[] getPropertyKeys();

    /**
     * Provide the current set of property keys.
     * 
     * @return A list with the current property keys.
     */
    public List<String> getCurrentOperationPropertyKeys();

    /**
     * Reset this Operation so it can be re-run.
     */
    public void reset();
}
