package db;

/**
 * Stand-in for Room's query interceptor program (Room is not on the build), which
 * app.tasks.QueryProgram implements; it has no members.
 */
public interface Program {
}
