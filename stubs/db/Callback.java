package db;

/**
 * Stand-in for Room's query callback (Room is not on the build), which app.tasks.QueryCallback
 * implements; it has no members.
 */
public interface Callback {
}
