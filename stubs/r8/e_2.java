package r8;

/**
 * Stand-in for Firebase's ComponentFactory under its minified name: builds the component's instance
 * from the container.
 */
public interface e_2 {
    Object a(w_2 container);
}
