package u1;

/** Stand-in for the ads SDK's banner controller: i is the loaded banner's binder, null before a load. */
public final class e1_2 {
    public z_2 i;
}
