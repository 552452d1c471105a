package app.text;

/** Common supertype of the text helpers; it declares no members. */
class TextBase {
}
