package fme;

/**
 * Declared by CBRegisto_Doc1 (field mostra), which never uses it.
 */
class DocList {
}
