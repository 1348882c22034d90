package app.theory.scales;

/**
 * Renaming a constant changes its name() and breaks any valueOf() lookup by the old name.
 */
public enum ScaleQuestion {
  scale_degree,
  mode_name_from_degree,
  is_minor_major,
  what_pattern_is_this
}
