/*
 * Groups Operations in the order they are added and gives each one this Recipe's identifier when
 * it is appended. A separate map records which client runs each Operation. getClients walks the
 * Operations in order and skips those that report completion. It then looks up each remaining
 * Operation's client and drops the ones with none, so the result shrinks as Operations complete.
 */
package nl.vu.psy.rite.operations;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A Recipe is an ordered list of Operations under one recipe identifier. Each
 * Operation runs on one client.
 */
public class Recipe {
    private final String identifier;
    private final List<Operation> operations = new ArrayList<>();
    /**
     * IdentityHashMap keys by reference, so two Operations that are equal by equals still keep
     * separate clients; entries are never removed.
     */
    private final Map<Operation, String> clients = new IdentityHashMap<>();

    /**
     * Create an empty Recipe.
     * 
     * @param identifier The Recipe identifier
     */
    public Recipe(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Get the identifier of this Recipe.
     * 
     * @return Recipe identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Append an Operation to this Recipe; it gets this Recipe's identifier.
     * 
     * @param operation Operation to append
     */
    public void addOperation(Operation operation) {
        // The identifier is set before the Operation is listed, so every listed Operation carries
        // this Recipe's identifier; adding the same Operation twice lists it twice.
        operation.setIdentifier(identifier);
        operations.add(operation);
    }

    /**
     * Get the Operations of this Recipe.
     * 
     * @return The Operations in the order they were added
     */
    public List<Operation> getOperations() {
        // The live list is returned, so Operations added through it do not get the identifier set.
        return operations;
    }

    /**
     * Record the client that runs an Operation of this Recipe.
     * 
     * @param operation The Operation
     * @param clientId The identifier of the client
     */
    public void setClient(Operation operation, String clientId) {
        // A later call for the same Operation replaces its client, and a null clientId makes the
        // Operation count as having no client.
        clients.put(operation, clientId);
    }

    /**
     * Get the clients involved in Operations that are not complete.
     * 
     * @return The distinct client identifiers
     */
    public Set<String> getClients() {
        // Example: A (c1, unfinished), B (c1, unfinished) and C (c2, completed) give {c1}; the
        // LinkedHashSet drops duplicates while keeping first-seen order.
        return operations.stream().filter(operation -> !operation.hasCompleted()).map(clients::get)
                .filter(Objects::nonNull).collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
