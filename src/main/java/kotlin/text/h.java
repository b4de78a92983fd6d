package kotlin.text;

import java.util.Collection;

import unnamed.CollectionMarker;

public interface h extends Collection<g>, CollectionMarker {
}
