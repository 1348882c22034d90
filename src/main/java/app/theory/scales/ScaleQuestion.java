/*
 * Kinds of question that can be asked about a scale.
 */
package app.theory.scales;

public enum ScaleQuestion {
  scale_degree,
  mode_name_from_degree,
  is_minor_major,
  what_pattern_is_this
}
