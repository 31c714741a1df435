/*
 * Getter and setter pairs for an element's NodeHeap and its int index.
 */
package unnamed;

public interface HeapNode {
    NodeHeap<?> getHeap();

    int getIndex();

    void setHeap(NodeHeap<?> heap);

    void setIndex(int i);
}
