package nl.vu.psy.rite.operations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The caller's Operation in the tests, with one required and one nullable property.
 */
public class SampleOperation implements Operation {
    /**
     * The property keys of a SampleOperation.
     */
    public enum Keys implements OperationPropertyKeys {
        INPUT(false), NOTE(true);

        private final boolean nullable;

        Keys(boolean nullable) {
            this.nullable = nullable;
        }

        @Override
        public String getKey() {
            return name();
        }

        @Override
        public String getDefaultValue() {
            return null;
        }

        @Override
        public boolean isNullable() {
            return nullable;
        }
    }

    private final Map<String, String> properties = new HashMap<>();
    private String identifier;
    private boolean completed, failed;

    @Override
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void setProperty(OperationPropertyKeys propertyKey, String value) {
        setProperty(propertyKey.getKey(), value);
    }

    @Override
    public String setProperty(String name, String value) {
        properties.put(name, value);
        return name;
    }

    @Override
    public String getProperty(OperationPropertyKeys propertyKey) {
        return getProperty(propertyKey.getKey());
    }

    @Override
    public String getProperty(String name) {
        return properties.get(name);
    }

    @Override
    public boolean hasProperty(OperationPropertyKeys key) {
        return properties.containsKey(key.getKey());
    }

    @Override
    public void complete() {
        completed = true;
    }

    @Override
    public boolean hasCompleted() {
        return completed;
    }

    @Override
    public void fail() {
        failed = true;
    }

    @Override
    public boolean hasFailed() {
        return failed;
    }

    @Override
    public OperationPropertyKeys[] getPropertyKeys() {
        return Keys.values();
    }

    @Override
    public List<String> getCurrentOperationPropertyKeys() {
        return new ArrayList<>(properties.keySet());
    }

    @Override
    public void reset() {
        completed = failed = false;
    }
}
