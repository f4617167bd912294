/*
 * Map-backed Operation for the tests: properties live in one map keyed by each key's name, and
 * completion and failure are plain flags. Its Keys make INPUT required and NOTE nullable, which is
 * exactly what MemoryRecipeStore.checkDependencies inspects.
 */
package nl.vu.psy.rite.operations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The caller's Operation in the tests. */
public class SampleOperation implements Operation {
    /** INPUT is required, NOTE nullable. */
    public enum Keys implements OperationPropertyKeys {
        INPUT, NOTE;

        public String getKey() { return name(); }
        public String getDefaultValue() { return null; }
        /**
         * Only NOTE is nullable, so an Operation without INPUT fails checkDependencies.
         */
        public boolean isNullable() { return this == NOTE; }
    }

    private final Map<String, String> properties = new HashMap<>();
    private String identifier;
    private boolean completed, failed;

    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getIdentifier() { return identifier; }
    public void setProperty(OperationPropertyKeys key, String value) { setProperty(key.getKey(), value); }
    /**
     * Returns the name passed in, not the previous value.
     */
    public String setProperty(String name, String value) { properties.put(name, value); return name; }
    public String getProperty(OperationPropertyKeys key) { return getProperty(key.getKey()); }
    public String getProperty(String name) { return properties.get(name); }
    /**
     * A key put with a null value counts as present here, while getProperty still returns null for
     * it.
     */
    public boolean hasProperty(OperationPropertyKeys key) { return properties.containsKey(key.getKey()); }
    public void complete() { completed = true; }
    public boolean hasCompleted() { return completed; }
    public void fail() { failed = true; }
    public boolean hasFailed() { return failed; }
    public OperationPropertyKeys[] getPropertyKeys() { return Keys.values(); }
    public List<String> getCurrentOperationPropertyKeys() { return new ArrayList<>(properties.keySet()); }
    /**
     * Clears both flags but keeps the properties and the identifier.
     */
    public void reset() { completed = failed = false; }
}
