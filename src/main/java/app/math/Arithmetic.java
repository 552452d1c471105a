package app.math;

/** Common supertype of the arithmetic helpers; it declares no members. */
class Arithmetic {
}
