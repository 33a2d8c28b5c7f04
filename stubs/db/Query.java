package db;

/**
 * Stand-in for a Room query (Room is not on the build): execute() runs it.
 */
public interface Query {
    void execute();
}
