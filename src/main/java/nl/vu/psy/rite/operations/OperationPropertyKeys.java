package nl.vu.psy.rite.operations;

/**
 * Interface for key sets to be used with Operation.setProperty() and
 * Operation.getProperty().
 */
public interface OperationPropertyKeys {

    /**
     * Get this key, as is should be used to store and retrieve values.
     * 
     * @return String with the key.
     */
    public String getKey();

    /**
     * Get the default value for this key.
     * 
     * @return String with a default value.
     */
    public String getDefaultValue();

    /**
     * Determines if this key is allowed to be null.
     * 
     * @return True if this key can have a <code>null</code> as value.
     */
    public boolean isNullable();
}
