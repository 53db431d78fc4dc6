package exposure;

/**
 * Wires the scanners so the sorted scanner hands each collected root view to the shared tree
 * scanner.
 */
public class ExposureTrackers {

    private final ViewTreeScanner treeExposure = new ViewTreeScanner();
    private final RootViewCollector sortedExposure = new RootViewCollector(treeExposure);

    public ExposureScanner getSortedExposure(){
        return sortedExposure;
    }

    public ExposureScanner getTreeExposure() {
        return treeExposure;
    }

}
