// Stand-in for the Anko library: only the members this app calls.
package org.jetbrains.anko

class AnkoException(message: String) : RuntimeException(message)
