/*
 * Declares a final db.Program implementation with no fields or methods.
 */
package app.tasks;

public final class QueryProgram implements db.Program {
}
